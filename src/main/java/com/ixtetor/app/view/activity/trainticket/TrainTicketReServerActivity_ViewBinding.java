/*
 * Wires a TrainTicketReServerActivity to its layout: the constructor looks up each required view
 * by id, casts it to the type the activity field declares and stores it in that field. Seven of
 * those views (ic_back, huochepiao_jiantou_hui, train_reserve_add_user, recharge, buy_intro_txt,
 * book_agreement_btn, schedule_btn) also get a debouncing click listener that forwards the tap to
 * the activity's onViewClicked. Those seven are kept in this object's own fields so unbind can
 * detach their listeners later. unbind clears both the activity's view fields and the held views,
 * and a second call throws IllegalStateException.
 */
package com.ixtetor.app.view.activity.trainticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetor.app.R;
import com.ixtetor.app.utils.MyListView;

public class TrainTicketReServerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here marks the bindings as already
   * released, which unbind checks before doing any work.
   */
  private TrainTicketReServerActivity target;

  /**
   * Holds the clickable view found under ic_back so unbind can remove its listener; each of the
   * following View fields plays the same role for one other clickable view, in the order the
   * constructor binds them.
   */
  private View view2131297329;

  private View view2131297323;

  private View view2131298839;

  private View view2131298302;

  private View view2131296754;

  private View view2131296667;

  private View view2131298445;

  @UiThread
  public TrainTicketReServerActivity_ViewBinding(TrainTicketReServerActivity target) {
    // Searches from the window's decor view, so every id may sit anywhere in the activity's whole
    // window; it must run after the content view is set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainTicketReServerActivity_ViewBinding(final TrainTicketReServerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class, and its message names the field, so a layout change that drops or retypes one
    // of these views fails here at bind time.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // Clickable views are fetched untyped first so the same View can be cast into the activity
    // field and also kept in this object for the listener; the description string names both uses
    // for the error message.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297329 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable it
    // posts after the first one, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onViewClicked with the clicked view, so the activity
        // has to tell them apart by that view's id.
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.trainStartCity = Utils.findRequiredViewAsType(source, R.id.train_start_city, "field 'trainStartCity'", TextView.class);
    target.trainStartTime = Utils.findRequiredViewAsType(source, R.id.train_start_time, "field 'trainStartTime'", TextView.class);
    target.trainBanciTxt = Utils.findRequiredViewAsType(source, R.id.train_banci_txt, "field 'trainBanciTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.huochepiao_jiantou_hui, "field 'huochepiaoJiantouHui' and method 'onViewClicked'");
    target.huochepiaoJiantouHui = Utils.castView(view, R.id.huochepiao_jiantou_hui, "field 'huochepiaoJiantouHui'", ImageView.class);
    view2131297323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.trainExperenceTime = Utils.findRequiredViewAsType(source, R.id.train_experence_time, "field 'trainExperenceTime'", TextView.class);
    target.trainEndCity = Utils.findRequiredViewAsType(source, R.id.train_end_city, "field 'trainEndCity'", TextView.class);
    target.trainEndTime = Utils.findRequiredViewAsType(source, R.id.train_end_time, "field 'trainEndTime'", TextView.class);
    target.buyTicketsIntro = Utils.findRequiredViewAsType(source, R.id.buy_tickets_intro, "field 'buyTicketsIntro'", TextView.class);
    target.trainReserveListview = Utils.findRequiredViewAsType(source, R.id.train_reserve_listview, "field 'trainReserveListview'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.train_reserve_add_user, "field 'trainReserveAddUser' and method 'onViewClicked'");
    target.trainReserveAddUser = Utils.castView(view, R.id.train_reserve_add_user, "field 'trainReserveAddUser'", LinearLayout.class);
    view2131298839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moneyAll = Utils.findRequiredViewAsType(source, R.id.money_all, "field 'moneyAll'", TextView.class);
    target.total_people_count = Utils.findRequiredViewAsType(source, R.id.total_people_count, "field 'total_people_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'onViewClicked'");
    target.recharge = Utils.castView(view, R.id.recharge, "field 'recharge'", TextView.class);
    view2131298302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.trainReserveType = Utils.findRequiredViewAsType(source, R.id.train_reserve_type, "field 'trainReserveType'", TextView.class);
    target.trainReservePrice = Utils.findRequiredViewAsType(source, R.id.train_reserve_price, "field 'trainReservePrice'", TextView.class);
    target.trainTicketIntro1 = Utils.findRequiredViewAsType(source, R.id.train_ticket_intro1, "field 'trainTicketIntro1'", LinearLayout.class);
    target.trainTicketIntro3 = Utils.findRequiredViewAsType(source, R.id.train_ticket_intro3, "field 'trainTicketIntro3'", RelativeLayout.class);
    target.trainTicketIntro2 = Utils.findRequiredViewAsType(source, R.id.train_ticket_intro2, "field 'trainTicketIntro2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy_intro_txt, "field 'buyIntroTxt' and method 'onViewClicked'");
    target.buyIntroTxt = Utils.castView(view, R.id.buy_intro_txt, "field 'buyIntroTxt'", TextView.class);
    view2131296754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_agreement_btn, "field 'book_agreement_btn' and method 'onViewClicked'");
    target.book_agreement_btn = Utils.castView(view, R.id.book_agreement_btn, "field 'book_agreement_btn'", TextView.class);
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", TextView.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", TextView.class);
    target.train_tickers_reserve_view = Utils.findRequiredViewAsType(source, R.id.train_tickers_reserve_view, "field 'train_tickers_reserve_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.schedule_btn, "field 'schedule_btn' and method 'onViewClicked'");
    target.schedule_btn = Utils.castView(view, R.id.schedule_btn, "field 'schedule_btn'", RelativeLayout.class);
    view2131298445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super, otherwise the references and listeners below
   * are never released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared so the rest of the method can still reach the
    // activity after this binding marks itself released.
    TrainTicketReServerActivity target = this.target;
    // A second call ends here, before any field is touched, so the views are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references lets the views be collected with the layout; any activity
    // code that runs after unbind will find these fields null.
    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.trainStartCity = null;
    target.trainStartTime = null;
    target.trainBanciTxt = null;
    target.huochepiaoJiantouHui = null;
    target.trainExperenceTime = null;
    target.trainEndCity = null;
    target.trainEndTime = null;
    target.buyTicketsIntro = null;
    target.trainReserveListview = null;
    target.trainReserveAddUser = null;
    target.moneyAll = null;
    target.total_people_count = null;
    target.recharge = null;
    target.trainReserveType = null;
    target.trainReservePrice = null;
    target.trainTicketIntro1 = null;
    target.trainTicketIntro3 = null;
    target.trainTicketIntro2 = null;
    target.buyIntroTxt = null;
    target.book_agreement_btn = null;
    target.edit_name = null;
    target.edit_phone = null;
    target.train_tickers_reserve_view = null;
    target.schedule_btn = null;

    // Each listener is removed before its held view is dropped, because the anonymous listeners
    // capture the activity and would otherwise keep it reachable through the view.
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
    view2131297323.setOnClickListener(null);
    view2131297323 = null;
    view2131298839.setOnClickListener(null);
    view2131298839 = null;
    view2131298302.setOnClickListener(null);
    view2131298302 = null;
    view2131296754.setOnClickListener(null);
    view2131296754 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    view2131298445.setOnClickListener(null);
    view2131298445 = null;
  }
}
