/*
 * Binds the six text fields, the radio group, three radio buttons and a pay button of a
 * TicketActivity layout to that activity, and undoes those bindings through the Unbinder contract.
 * The constructor looks up each view in the source view and stores the text fields and the group
 * in the target's fields. It also attaches listeners that call back into the target: any text
 * change calls onTextChanged, a checked-state change calls typeChange1, typeChange2 or
 * typeChange3, and a click calls topay. Each view with a listener is also kept in a private field,
 * so unbind can detach the listener after the target's fields are cleared, and a second unbind
 * throws.
 */
package com.elbenia.yanxuan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenia.yanxuan.R;

public class TicketActivity_ViewBinding<T extends TicketActivity> implements Unbinder {
  /**
   * The bound activity; it is null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Each view field keeps the looked-up view, and each watcher field keeps the exact listener
   * added to it, because removeTextChangedListener needs that same instance to take it off.
   */
  private View etNameView;
  private TextWatcher etNameWatcher;

  private View etWorknameView;
  private TextWatcher etWorknameWatcher;

  private View etWorknumberView;
  private TextWatcher etWorknumberWatcher;

  private View etOpenView;
  private TextWatcher etOpenWatcher;

  private View etOpenbankView;
  private TextWatcher etOpenbankWatcher;

  private View etOpenphoneView;
  private TextWatcher etOpenphoneWatcher;

  /**
   * The three radio buttons and the pay button are held only here, not on the target, so that
   * unbind can clear their listeners.
   */
  private View rb1View;

  private View rb2View;

  private View rb3View;

  private View buttonCreateView;

  @UiThread
  public TicketActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView throws with the description string when the id is missing from source, and
    // castView throws when the view has the wrong type, so a layout lacking any of these ids
    // cannot bind at all.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.ticket_type, "field 'radioGroup'", RadioGroup.class);
    View etName = Utils.findRequiredView(source, R.id.et_name, "field 'et_name' and method 'onTextChanged'");
    target.et_name = Utils.castView(etName, R.id.et_name, "field 'et_name'", EditText.class);
    etNameView = etName;
    // Only onTextChanged forwards, and the target's callback takes no arguments, so it must read
    // the text itself; the same callback serves all six fields.
    etNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) etName).addTextChangedListener(etNameWatcher);
    View etWorkname = Utils.findRequiredView(source, R.id.et_workname, "field 'et_workname' and method 'onTextChanged'");
    target.et_workname = Utils.castView(etWorkname, R.id.et_workname, "field 'et_workname'", EditText.class);
    etWorknameView = etWorkname;
    etWorknameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) etWorkname).addTextChangedListener(etWorknameWatcher);
    View etWorknumber = Utils.findRequiredView(source, R.id.et_worknumber, "field 'et_worknumber' and method 'onTextChanged'");
    target.et_worknumber = Utils.castView(etWorknumber, R.id.et_worknumber, "field 'et_worknumber'", EditText.class);
    etWorknumberView = etWorknumber;
    etWorknumberWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) etWorknumber).addTextChangedListener(etWorknumberWatcher);
    View etOpen = Utils.findRequiredView(source, R.id.et_open, "field 'et_open' and method 'onTextChanged'");
    target.et_open = Utils.castView(etOpen, R.id.et_open, "field 'et_open'", EditText.class);
    etOpenView = etOpen;
    etOpenWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) etOpen).addTextChangedListener(etOpenWatcher);
    View etOpenbank = Utils.findRequiredView(source, R.id.et_openbank, "field 'et_openbank' and method 'onTextChanged'");
    target.et_openbank = Utils.castView(etOpenbank, R.id.et_openbank, "field 'et_openbank'", EditText.class);
    etOpenbankView = etOpenbank;
    etOpenbankWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) etOpenbank).addTextChangedListener(etOpenbankWatcher);
    View etOpenphone = Utils.findRequiredView(source, R.id.et_openphone, "field 'et_openphone' and method 'onTextChanged'");
    target.et_openphone = Utils.castView(etOpenphone, R.id.et_openphone, "field 'et_openphone'", EditText.class);
    etOpenphoneView = etOpenphone;
    etOpenphoneWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) etOpenphone).addTextChangedListener(etOpenphoneWatcher);
    View rb1 = Utils.findRequiredView(source, R.id.rb_1, "method 'typeChange1'");
    rb1View = rb1;
    ((CompoundButton) rb1).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // Fires on a change in either direction, so the target sees both becoming checked (true) and
      // becoming unchecked (false).
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.typeChange1(p1);
      }
    });
    View rb2 = Utils.findRequiredView(source, R.id.rb_2, "method 'typeChange2'");
    rb2View = rb2;
    ((CompoundButton) rb2).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.typeChange2(p1);
      }
    });
    View rb3 = Utils.findRequiredView(source, R.id.rb_3, "method 'typeChange3'");
    rb3View = rb3;
    ((CompoundButton) rb3).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.typeChange3(p1);
      }
    });
    // The view with id tv_topay is the one wired to topay, although the local and the field are
    // named buttonCreate.
    View buttonCreate = Utils.findRequiredView(source, R.id.tv_topay, "method 'topay'");
    buttonCreateView = buttonCreate;
    // The debouncing listener ignores further clicks until a re-enable step it posts on the first
    // click has run, so a quick double tap calls topay once.
    buttonCreate.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topay();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // The target is read and checked first, so a second unbind fails before it touches views that
    // were already released.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The target's fields are cleared before the listeners are removed, and the private view
    // fields still hold the views for that step.
    target.radioGroup = null;
    target.et_name = null;
    target.et_workname = null;
    target.et_worknumber = null;
    target.et_open = null;
    target.et_openbank = null;
    target.et_openphone = null;

    ((TextView) etNameView).removeTextChangedListener(etNameWatcher);
    etNameWatcher = null;
    etNameView = null;

    ((TextView) etWorknameView).removeTextChangedListener(etWorknameWatcher);
    etWorknameWatcher = null;
    etWorknameView = null;

    ((TextView) etWorknumberView).removeTextChangedListener(etWorknumberWatcher);
    etWorknumberWatcher = null;
    etWorknumberView = null;

    ((TextView) etOpenView).removeTextChangedListener(etOpenWatcher);
    etOpenWatcher = null;
    etOpenView = null;

    ((TextView) etOpenbankView).removeTextChangedListener(etOpenbankWatcher);
    etOpenbankWatcher = null;
    etOpenbankView = null;

    ((TextView) etOpenphoneView).removeTextChangedListener(etOpenphoneWatcher);
    etOpenphoneWatcher = null;
    etOpenphoneView = null;

    ((CompoundButton) rb1View).setOnCheckedChangeListener(null);
    rb1View = null;
    ((CompoundButton) rb2View).setOnCheckedChangeListener(null);
    rb2View = null;
    ((CompoundButton) rb3View).setOnCheckedChangeListener(null);
    rb3View = null;
    // Passing null removes the click and checked listeners, each of which holds a reference to the
    // target.
    buttonCreateView.setOnClickListener(null);
    buttonCreateView = null;

    // Cleared last, so the binding counts as finished only after every step above has run.
    this.target = null;
  }
}
