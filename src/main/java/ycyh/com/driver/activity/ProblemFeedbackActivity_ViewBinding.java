/*
 * Connects ProblemFeedbackActivity's annotated fields and click handlers to views in its layout.
 * The constructor finds each id in source and assigns it to the matching public field. For the
 * issue buttons, back and submit, it also registers a DebouncingOnClickListener that calls the
 * activity method. Every view that got a listener is kept in a view field, so unbind can detach
 * it. unbind nulls the fields and listeners and can run once; a second call throws.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ycyh.com.driver.R;

public class ProblemFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to refuse a second call.
   */
  private ProblemFeedbackActivity target;

  private View view2131755699;

  private View view2131755700;

  private View view2131755701;

  private View view2131755702;

  private View view2131755703;

  private View view2131755704;

  private View view2131755705;

  private View view2131755706;

  private View view2131755707;

  private View view2131755317;

  private View view2131755710;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  @UiThread
  public ProblemFeedbackActivity_ViewBinding(ProblemFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The findRequired helpers throw when an id is missing or has the wrong type, so a layout
   * lacking one of these ids fails here rather than at first use.
   */
  @UiThread
  public ProblemFeedbackActivity_ViewBinding(final ProblemFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.set_layout_name, "field 'title'", TextView.class);
    target.textNumb = Utils.findRequiredViewAsType(source, R.id.text_numb, "field 'textNumb'", TextView.class);
    target.inputOpinion = Utils.findRequiredViewAsType(source, R.id.input_opinion, "field 'inputOpinion'", EditText.class);
    // Each issue button is found once, then stored as a typed field, kept for unbind and given a
    // click listener. The description string names both field and method for error messages.
    view = Utils.findRequiredView(source, R.id.issue1, "field 'issue1B' and method 'Issue1'");
    target.issue1B = Utils.castView(view, R.id.issue1, "field 'issue1B'", Button.class);
    view2131755699 = view;
    // DebouncingOnClickListener filters out rapid repeat taps before forwarding to the activity's
    // toggle, so one quick double tap does not select and deselect at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Issue1();
      }
    });
    view = Utils.findRequiredView(source, R.id.issue2, "field 'issue2B' and method 'Issue2'");
    target.issue2B = Utils.castView(view, R.id.issue2, "field 'issue2B'", Button.class);
    view2131755700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Issue2();
      }
    });
    view = Utils.findRequiredView(source, R.id.issue3, "field 'issue3B' and method 'Issue3'");
    target.issue3B = Utils.castView(view, R.id.issue3, "field 'issue3B'", Button.class);
    view2131755701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Issue3();
      }
    });
    view = Utils.findRequiredView(source, R.id.issue4, "field 'issue4B' and method 'Issue4'");
    target.issue4B = Utils.castView(view, R.id.issue4, "field 'issue4B'", Button.class);
    view2131755702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Issue4();
      }
    });
    view = Utils.findRequiredView(source, R.id.issue5, "field 'issue5B' and method 'Issue5'");
    target.issue5B = Utils.castView(view, R.id.issue5, "field 'issue5B'", Button.class);
    view2131755703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Issue5();
      }
    });
    view = Utils.findRequiredView(source, R.id.issue6, "field 'issue6B' and method 'Issue6'");
    target.issue6B = Utils.castView(view, R.id.issue6, "field 'issue6B'", Button.class);
    view2131755704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Issue6();
      }
    });
    view = Utils.findRequiredView(source, R.id.issue7, "field 'issue7B' and method 'Issue7'");
    target.issue7B = Utils.castView(view, R.id.issue7, "field 'issue7B'", Button.class);
    view2131755705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Issue7();
      }
    });
    view = Utils.findRequiredView(source, R.id.issue8, "field 'issue8B' and method 'Issue8'");
    target.issue8B = Utils.castView(view, R.id.issue8, "field 'issue8B'", Button.class);
    view2131755706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Issue8();
      }
    });
    view = Utils.findRequiredView(source, R.id.issue9, "field 'issue9B' and method 'Issue9'");
    target.issue9B = Utils.castView(view, R.id.issue9, "field 'issue9B'", Button.class);
    view2131755707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Issue9();
      }
    });
    // Back and submit have no fields; they are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.get_back, "method 'GetBack'");
    view2131755317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GetBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_feedback, "method 'submitFeedback'");
    view2131755710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitFeedback();
      }
    });
  }

  /**
   * Must be called at most once. target is cleared first, so a repeated call hits the check and
   * throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProblemFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.textNumb = null;
    target.inputOpinion = null;
    target.issue1B = null;
    target.issue2B = null;
    target.issue3B = null;
    target.issue4B = null;
    target.issue5B = null;
    target.issue6B = null;
    target.issue7B = null;
    target.issue8B = null;
    target.issue9B = null;

    // Removing each listener drops its reference to the activity as well as the stored view.
    view2131755699.setOnClickListener(null);
    view2131755699 = null;
    view2131755700.setOnClickListener(null);
    view2131755700 = null;
    view2131755701.setOnClickListener(null);
    view2131755701 = null;
    view2131755702.setOnClickListener(null);
    view2131755702 = null;
    view2131755703.setOnClickListener(null);
    view2131755703 = null;
    view2131755704.setOnClickListener(null);
    view2131755704 = null;
    view2131755705.setOnClickListener(null);
    view2131755705 = null;
    view2131755706.setOnClickListener(null);
    view2131755706 = null;
    view2131755707.setOnClickListener(null);
    view2131755707 = null;
    view2131755317.setOnClickListener(null);
    view2131755317 = null;
    view2131755710.setOnClickListener(null);
    view2131755710 = null;
  }
}
