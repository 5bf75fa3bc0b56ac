/*
 * Connects InformationActivity's view fields to views looked up by id, and sends clicks on the
 * back button and on nine LinearLayout rows to the activity's single onViewClicked(View), which
 * has to tell them apart by the clicked view's id. The constructor fills every target field and
 * gives each clickable view its own debouncing listener, keeping those views in private fields.
 * unbind() later nulls the target's fields, detaches those listeners and drops the kept views.
 * unbind works only after construction and only once.
 */
package com.lorrovio.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovio.live.R;

public class InformationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind, so a null value marks the binding as
   * already cleared.
   */
  private InformationActivity target;

  /**
   * Each *Clickable field holds the exact view that received a listener, so unbind can still
   * detach it after the target's own fields have been nulled.
   */
  private View titleBackClickable;
  private View informationHeadClickable;
  private View informationNicknameClickable;
  private View informationNameClickable;
  private View informationSexClickable;
  private View informationBirthClickable;
  private View informationTelClickable;
  private View informationGradeClickable;
  private View informationSchoolClickable;
  private View informationAddressClickable;

  /**
   * Searches the whole window's decor view, so the layout must already be set with setContentView;
   * otherwise the required lookups below throw.
   */
  public InformationActivity_ViewBinding(InformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: findRequiredView throws IllegalStateException naming the field when
   * the id is absent under source, and castView throws when the view is not of the given class, so
   * layout ids and field types must agree.
   */
  public InformationActivity_ViewBinding(final InformationActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the exception message if the lookup fails.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackClickable = view;
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself, so
    // a fast double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, so the activity's handler must switch on p0.getId() to
        // know which row was tapped.
        target.onViewClicked(p0);
      }
    });
    // titleName and informationHeadimg are display-only, found with a typed lookup and given no
    // listener, so they need no Clickable field.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.informationHeadimg = Utils.findRequiredViewAsType(source, R.id.information_headimg, "field 'informationHeadimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.information_head, "field 'informationHead' and method 'onViewClicked'");
    target.informationHead = Utils.castView(view, R.id.information_head, "field 'informationHead'", LinearLayout.class);
    informationHeadClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each profile row repeats this pattern: a TextView bound for display, then its enclosing
    // LinearLayout bound and made clickable. Adding a row needs the field lookup, a Clickable
    // field, a listener and matching lines in unbind.
    target.informationNicknametext = Utils.findRequiredViewAsType(source, R.id.information_nicknametext, "field 'informationNicknametext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.information_nickname, "field 'informationNickname' and method 'onViewClicked'");
    target.informationNickname = Utils.castView(view, R.id.information_nickname, "field 'informationNickname'", LinearLayout.class);
    informationNicknameClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.informationNametext = Utils.findRequiredViewAsType(source, R.id.information_nametext, "field 'informationNametext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.information_name, "field 'informationName' and method 'onViewClicked'");
    target.informationName = Utils.castView(view, R.id.information_name, "field 'informationName'", LinearLayout.class);
    informationNameClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.informationSextext = Utils.findRequiredViewAsType(source, R.id.information_sextext, "field 'informationSextext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.information_sex, "field 'informationSex' and method 'onViewClicked'");
    target.informationSex = Utils.castView(view, R.id.information_sex, "field 'informationSex'", LinearLayout.class);
    informationSexClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.informationBirthtext = Utils.findRequiredViewAsType(source, R.id.information_birthtext, "field 'informationBirthtext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.information_birth, "field 'informationBirth' and method 'onViewClicked'");
    target.informationBirth = Utils.castView(view, R.id.information_birth, "field 'informationBirth'", LinearLayout.class);
    informationBirthClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.informationTeltext = Utils.findRequiredViewAsType(source, R.id.information_teltext, "field 'informationTeltext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.information_tel, "field 'informationTel' and method 'onViewClicked'");
    target.informationTel = Utils.castView(view, R.id.information_tel, "field 'informationTel'", LinearLayout.class);
    informationTelClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.informationGradetext = Utils.findRequiredViewAsType(source, R.id.information_gradetext, "field 'informationGradetext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.information_grade, "field 'informationGrade' and method 'onViewClicked'");
    target.informationGrade = Utils.castView(view, R.id.information_grade, "field 'informationGrade'", LinearLayout.class);
    informationGradeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.informationSchooltext = Utils.findRequiredViewAsType(source, R.id.information_schooltext, "field 'informationSchooltext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.information_school, "field 'informationSchool' and method 'onViewClicked'");
    target.informationSchool = Utils.castView(view, R.id.information_school, "field 'informationSchool'", LinearLayout.class);
    informationSchoolClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address row is the last one bound, ending the same text-then-row sequence as the rows
    // above.
    target.informationAddresstext = Utils.findRequiredViewAsType(source, R.id.information_addresstext, "field 'informationAddresstext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.information_address, "field 'informationAddress' and method 'onViewClicked'");
    target.informationAddress = Utils.castView(view, R.id.information_address, "field 'informationAddress'", LinearLayout.class);
    informationAddressClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before anything else, so a second unbind call hits
    // the null check and throws instead of clearing twice.
    InformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on every bound view field in the activity is null, so activity code touching them
    // after unbind gets a NullPointerException.
    target.titleBack = null;
    target.titleName = null;
    target.informationHeadimg = null;
    target.informationHead = null;
    target.informationNicknametext = null;
    target.informationNickname = null;
    target.informationNametext = null;
    target.informationName = null;
    target.informationSextext = null;
    target.informationSex = null;
    target.informationBirthtext = null;
    target.informationBirth = null;
    target.informationTeltext = null;
    target.informationTel = null;
    target.informationGradetext = null;
    target.informationGrade = null;
    target.informationSchooltext = null;
    target.informationSchool = null;
    target.informationAddresstext = null;
    target.informationAddress = null;

    // Listeners are removed through the kept views, because the target's fields are already null;
    // this also drops the anonymous listeners, each of which holds the target.
    titleBackClickable.setOnClickListener(null);
    titleBackClickable = null;
    informationHeadClickable.setOnClickListener(null);
    informationHeadClickable = null;
    informationNicknameClickable.setOnClickListener(null);
    informationNicknameClickable = null;
    informationNameClickable.setOnClickListener(null);
    informationNameClickable = null;
    informationSexClickable.setOnClickListener(null);
    informationSexClickable = null;
    informationBirthClickable.setOnClickListener(null);
    informationBirthClickable = null;
    informationTelClickable.setOnClickListener(null);
    informationTelClickable = null;
    informationGradeClickable.setOnClickListener(null);
    informationGradeClickable = null;
    informationSchoolClickable.setOnClickListener(null);
    informationSchoolClickable = null;
    // The address row's listener is the last one detached, matching the order the constructor
    // installed them in.
    informationAddressClickable.setOnClickListener(null);
    informationAddressClickable = null;
  }
}
