/*
 * Shared steps for the shop UI tests: finding a tab's fragment view, reading the visible texts of
 * a tree, locating the list row that shows a text and tapping inside it, and adding a good to the
 * cart through its page. The 3000dp-tall screen makes RecyclerViews lay out every row, so texts
 * and row can reach rows that a phone screen would leave unbound. Tests that need scrolling
 * override the qualifiers.
 */
package com.elbenia.yanxuan.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbenia.yanxuan.AppTestBase;
import com.elbenia.yanxuan.MainActivity;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.network.UserManager;

import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Steps the shopping tests share. A tall screen lays out whole lists, so rows are found by their text. */
@Config(qualifiers = "w400dp-h3000dp")
abstract class ShopJobs extends AppTestBase {

    /** The view of a bottom-bar tab's fragment (tabs share ids such as list, pull, etKey and banner). */
    static View tab(MainActivity main, Class<?> fragment) {
        // Fragments are looked up by their class name as the tag, so equal ids in another tab's
        // fragment are never matched.
        return main.getSupportFragmentManager().findFragmentByTag(fragment.getName()).getView();
    }

    static String shown(View root) {
        // Joins the visible texts with |, so a title followed by its price reads "title|66.00" and
        // a test can match neighbours with contains.
        return String.join("|", visibleText(root));
    }

    static void waitFor(View root, String text) {
        waitUntil("\"" + text + "\" shown", () -> visibleText(root).contains(text));
    }

    /** The list row (a RecyclerView child) that shows text. */
    static View row(View root, String text) {
        View view = find(root, text);
        assertTrue("no row showing " + text, view != null);
        // Climbs from the matched text view up to the view whose parent is the RecyclerView, which
        // is the whole row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps a view of the row that shows text. */
    static void tapIn(View root, String text, int id) {
        tap(row(root, text).findViewById(id));
    }

    /** The texts of all shown views with this id under root, in layout order. */
    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        // A hidden subtree is skipped whole, so a view under a GONE or INVISIBLE parent is never
        // returned.
        if (root.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (root.getId() == id && root instanceof TextView) {
            out.add(((TextView) root).getText().toString());
        }
        // Depth-first over the children keeps layout order, and a matching root is added before
        // anything inside it.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }

    /** Opens the goods page and taps 加入购物车 (first warehouse, one piece); waits until the cart holds it. */
    static GoodActivity addToCart(Activity from, int productId) {
        GoodActivity good = goods(from, productId);
        click(good, R.id.button_add_cart);
        // Waits on UserManager's cart list rather than on the screen, so callers know the good is
        // recorded before they open the cart.
        waitUntil("cart holds " + productId, () -> UserManager.getInstance().getCartGoodsList().stream()
                .anyMatch(g -> g.getProductid() == productId));
        return good;
    }
}
