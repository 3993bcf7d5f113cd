/*
 * Butter Knife binding for AddResumeActivity. The constructor finds each view by id under the
 * source view, writes it into the matching field of the activity, and attaches debounced click
 * listeners that call back into it. Only icBack and finishBtn feed onTitleBarClicked. The ten ll_
 * rows and luyong, jujue and tousu feed onViewClicked, which gets the clicked view as its
 * argument. unbind first nulls the activity's fields, then strips and forgets the listeners of the
 * fifteen kept click views.
 */
package com.ixtetor.app.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;

/**
 * Binds AddResumeActivity's 35 view fields and sends clicks on 15 views to onTitleBarClicked and
 * onViewClicked. unbind() clears the fields and removes the click listeners, and throws if called
 * twice.
 */
public class AddResumeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses a null here to reject a second call.
   */
  private AddResumeActivity target;

  /**
   * Click targets are kept only so unbind can detach their listeners. Bound views that have no
   * listener need no field here.
   */
  private View icBackView;

  private View llAvatarView;

  private View llNameView;

  private View llSexView;

  private View llAgeView;

  private View llJobtimeView;

  private View llPhoneView;

  private View llEducationView;

  private View llPostView;

  private View llSalaryView;

  private View llJobareaView;

  private View finishBtnView;

  private View luyongView;

  private View jujueView;

  private View tousuView;

  @UiThread
  public AddResumeActivity_ViewBinding(AddResumeActivity target) {
    // The decor view is the lookup root, so this constructor is valid only after the activity's
    // content view is set. Before that, the first required view is missing and binding throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddResumeActivity_ViewBinding(final AddResumeActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing ic_back yields an
    // IllegalStateException that says what needed it.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onTitleBarClicked'");
    // Also fails if the view under ic_back is not a LinearLayout.
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // The anonymous listener keeps the final target alive for as long as the view keeps the
    // listener. Debouncing drops a second click that comes before the first is processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleBarClicked(p0);
      }
    });
    // Plain field binding: found, type-checked and assigned in one call, with no listener and no
    // kept view.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    // Each ll_ row follows one pattern: find it, cast it to LinearLayout, keep it for unbind, and
    // route its click to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_avatar, "field 'llAvatar' and method 'onViewClicked'");
    target.llAvatar = Utils.castView(view, R.id.ll_avatar, "field 'llAvatar'", LinearLayout.class);
    llAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'onViewClicked'");
    target.llName = Utils.castView(view, R.id.ll_name, "field 'llName'", LinearLayout.class);
    llNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onViewClicked'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    llSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_age, "field 'llAge' and method 'onViewClicked'");
    target.llAge = Utils.castView(view, R.id.ll_age, "field 'llAge'", LinearLayout.class);
    llAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJobtime = Utils.findRequiredViewAsType(source, R.id.tv_jobtime, "field 'tvJobtime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jobtime, "field 'llJobtime' and method 'onViewClicked'");
    target.llJobtime = Utils.castView(view, R.id.ll_jobtime, "field 'llJobtime'", LinearLayout.class);
    llJobtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_education, "field 'llEducation' and method 'onViewClicked'");
    target.llEducation = Utils.castView(view, R.id.ll_education, "field 'llEducation'", LinearLayout.class);
    llEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_post, "field 'llPost' and method 'onViewClicked'");
    target.llPost = Utils.castView(view, R.id.ll_post, "field 'llPost'", LinearLayout.class);
    llPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_salary, "field 'llSalary' and method 'onViewClicked'");
    target.llSalary = Utils.castView(view, R.id.ll_salary, "field 'llSalary'", LinearLayout.class);
    llSalaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJobarea = Utils.findRequiredViewAsType(source, R.id.tv_jobarea, "field 'tvJobarea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jobarea, "field 'llJobarea' and method 'onViewClicked'");
    target.llJobarea = Utils.castView(view, R.id.ll_jobarea, "field 'llJobarea'", LinearLayout.class);
    llJobareaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // Unlike in AddResumeActivity2's binding, finishBtn here is a click target, and it goes to
    // onTitleBarClicked rather than onViewClicked.
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onTitleBarClicked'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    finishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleBarClicked(p0);
      }
    });
    target.titleRightBtn2 = Utils.findRequiredViewAsType(source, R.id.title_right_btn2, "field 'titleRightBtn2'", ImageView.class);
    // titleRightBtn and titleRightBtn2 get fields only, so taps on them reach no handler bound
    // here.
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.jiantou1 = Utils.findRequiredViewAsType(source, R.id.jiantou1, "field 'jiantou1'", ImageView.class);
    target.jiantou2 = Utils.findRequiredViewAsType(source, R.id.jiantou2, "field 'jiantou2'", ImageView.class);
    target.jiantou3 = Utils.findRequiredViewAsType(source, R.id.jiantou3, "field 'jiantou3'", ImageView.class);
    target.jiantou4 = Utils.findRequiredViewAsType(source, R.id.jiantou4, "field 'jiantou4'", ImageView.class);
    target.jiantou5 = Utils.findRequiredViewAsType(source, R.id.jiantou5, "field 'jiantou5'", ImageView.class);
    target.jiantou6 = Utils.findRequiredViewAsType(source, R.id.jiantou6, "field 'jiantou6'", ImageView.class);
    target.jiantou7 = Utils.findRequiredViewAsType(source, R.id.jiantou7, "field 'jiantou7'", ImageView.class);
    target.mul_edit_content = Utils.findRequiredViewAsType(source, R.id.mul_edit_content, "field 'mul_edit_content'", TextView.class);
    target.ll_release = Utils.findRequiredViewAsType(source, R.id.ll_release, "field 'll_release'", LinearLayout.class);
    // luyong, jujue and tousu exist in the binding only as click targets. The activity gets no
    // field for them and sees them only as the argument of onViewClicked.
    view = Utils.findRequiredView(source, R.id.luyong, "method 'onViewClicked'");
    luyongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jujue, "method 'onViewClicked'");
    jujueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tousu, "method 'onViewClicked'");
    tousuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddResumeActivity target = this.target;
    // Rejects a repeated call before anything is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as released even if a later step fails.
    this.target = null;

    // Nulls all 35 bound fields, so the activity no longer refers to any view. Later reads of
    // these fields see null.
    target.icBack = null;
    target.titleView = null;
    target.ivAvatar = null;
    target.llAvatar = null;
    target.tvName = null;
    target.llName = null;
    target.tvSex = null;
    target.llSex = null;
    target.tvAge = null;
    target.llAge = null;
    target.tvJobtime = null;
    target.llJobtime = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.tvEducation = null;
    target.llEducation = null;
    target.tvPost = null;
    target.llPost = null;
    target.tvSalary = null;
    target.llSalary = null;
    target.tvJobarea = null;
    target.llJobarea = null;
    target.titleName = null;
    target.finishBtn = null;
    target.titleRightBtn2 = null;
    target.titleRightBtn = null;
    target.jiantou1 = null;
    target.jiantou2 = null;
    target.jiantou3 = null;
    target.jiantou4 = null;
    target.jiantou5 = null;
    target.jiantou6 = null;
    target.jiantou7 = null;
    target.mul_edit_content = null;
    target.ll_release = null;

    // Removes each listener, and with it that view's hold on the activity, then forgets the view.
    icBackView.setOnClickListener(null);
    icBackView = null;
    llAvatarView.setOnClickListener(null);
    llAvatarView = null;
    llNameView.setOnClickListener(null);
    llNameView = null;
    llSexView.setOnClickListener(null);
    llSexView = null;
    llAgeView.setOnClickListener(null);
    llAgeView = null;
    llJobtimeView.setOnClickListener(null);
    llJobtimeView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llEducationView.setOnClickListener(null);
    llEducationView = null;
    llPostView.setOnClickListener(null);
    llPostView = null;
    llSalaryView.setOnClickListener(null);
    llSalaryView = null;
    llJobareaView.setOnClickListener(null);
    llJobareaView = null;
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
    luyongView.setOnClickListener(null);
    luyongView = null;
    jujueView.setOnClickListener(null);
    jujueView = null;
    // The last of the fifteen kept views. Any click target added to the constructor needs the same
    // two lines here.
    tousuView.setOnClickListener(null);
    tousuView = null;
  }
}
