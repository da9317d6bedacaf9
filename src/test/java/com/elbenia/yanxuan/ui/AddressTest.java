/*
 * Exercises the member's address book. Both tests start from the seeded default address, reached
 * through the Mine tab. The add test runs the region picker through its edge cases: a province
 * with no cities and a city with no districts both leave the form refused with the same toast.
 * Only a full province, city and district lets the save go through and the new default replace the
 * old one. The edit test saves without touching the region, then deletes through a confirm dialog
 * until the empty-list hint shows.
 */
package com.elbenia.yanxuan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.NumberPicker;

import com.elbenia.yanxuan.MainActivity;
import com.elbenia.yanxuan.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class AddressTest extends ServiceTestBase {

    /** Mine tab → 地址 → the member's address list. */
    private static ManageAddressActivity openAddresses() {
        signIn();
        MainActivity main = openMine();
        tap(screen(main), "地址");
        ManageAddressActivity list = follow(main, ManageAddressActivity.class);
        // The polling waits for the seed address, because the list loads asynchronously after the
        // activity opens.
        waitUntil("seed address", () -> visibleText(screen(list)).contains("浙江省杭州市西湖区文三路100号"));
        return list;
    }

    /** Turns the picker's province and city wheels to these places, then confirms. */
    private static void pickRegion(EditAddressActivity edit, int province, int city) {
        openRegionPicker(edit);
        List<NumberPicker> wheels = new ArrayList<>();
        // The wheels are gathered in view order, so index 0 is the province and index 1 the city
        // in the loop below.
        collect(dialog(), NumberPicker.class, wheels);
        int[] places = {province, city};
        for (int i = 0; i < places.length; i++) {
            int old = wheels.get(i).getValue();
            // NumberPicker.setValue does not notify the value-change listener, so the listener is
            // called by hand with the old and the new value, as a user's scroll would.
            wheels.get(i).setValue(places[i]);
            shadowOf(wheels.get(i)).getOnValueChangeListener().onValueChange(wheels.get(i), old, places[i]);
        }
        tap(dialog(), "确定");
    }

    @Test
    public void addAddressWithRegionPickerAsDefault() {
        ManageAddressActivity list = openAddresses();
        assertTrue(visibleText(screen(list)).contains("[默认] 小雅"));

        click(list, R.id.standard_toolbar_right);
        EditAddressActivity edit = follow(list, EditAddressActivity.class);
        type(edit, R.id.edit_consignee, "王五");
        type(edit, R.id.edit_tel, "13900000003");
        type(edit, R.id.edit_detail, "天目山路8号");
        click(edit, R.id.cb_defalut);
        click(edit, R.id.standard_toolbar_right);
        assertEquals("地址未填写完整", lastToast()); // no region yet
        assertFalse(edit.isFinishing());
        // Confirming without turning any wheel takes the picker's first entries, which the next
        // line expects to be 浙江省杭州市西湖区.
        openRegionPicker(edit);
        tap(dialog(), "确定");
        assertEquals("浙江省杭州市西湖区", text(screen(edit), R.id.text_region));
        pickRegion(edit, 2, 0); // a province with no cities: the earlier city and district go
        assertEquals("香港特别行政区", text(screen(edit), R.id.text_region));
        click(edit, R.id.standard_toolbar_right);
        // Settling lets the refused save finish before the toast is read.
        settle();
        assertEquals("地址未填写完整", lastToast());
        // Province 1, city 2 yields 广东省东莞市 and no district, so the save is refused again.
        pickRegion(edit, 1, 2); // a city with no districts
        assertEquals("广东省东莞市", text(screen(edit), R.id.text_region));
        click(edit, R.id.standard_toolbar_right);
        assertEquals("地址未填写完整", lastToast());
        // Index 0, 0 goes back to a full three-level region, and only then does the save succeed.
        pickRegion(edit, 0, 0);
        assertEquals("浙江省杭州市西湖区", text(screen(edit), R.id.text_region));
        click(edit, R.id.standard_toolbar_right);

        waitUntil("saved", edit::isFinishing);
        assertEquals("地址添加成功", lastToast());
        waitUntil("new default listed", () -> visibleText(screen(list)).contains("[默认] 王五"));
        assertTrue(visibleText(screen(list)).contains("浙江省杭州市西湖区天目山路8号"));
        // 小雅 still appears without the default tag, since the new address took over as default.
        assertTrue("the old default is plain now", visibleText(screen(list)).contains("小雅"));
    }

    @Test
    public void editKeepsTheRegionThenDelete() {
        ManageAddressActivity list = openAddresses();
        tap(screen(list), "编辑");
        EditAddressActivity edit = follow(list, EditAddressActivity.class);
        // An existing address shows its region with the " - " separator, and the next step checks
        // that saving it without re-picking the region is accepted.
        assertEquals("浙江省 - 杭州市西湖区", text(screen(edit), R.id.text_region));
        type(edit, R.id.edit_detail, "文三路200号");
        click(edit, R.id.standard_toolbar_right);
        waitUntil("saved without picking the region again", edit::isFinishing);
        waitUntil("edited address listed", () -> visibleText(screen(list)).contains("浙江省杭州市西湖区文三路200号"));

        tap(screen(list), "删除");
        // The first tap asks for confirmation; only the 删除 button in the dialog removes the
        // address.
        tap(dialog(), "删除");
        waitUntil("list emptied", () -> visibleText(screen(list)).contains("还没有收货地址，点右上角新增"));
        assertEquals("删除成功", lastToast());
    }
}
