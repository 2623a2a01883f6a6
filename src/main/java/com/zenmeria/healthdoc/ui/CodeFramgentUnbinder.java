/*
 * Generated Butter Knife binding that fills CodeFramgent's six view fields from the inflated view
 * and clears them again. The constructor looks up each view by id with findRequiredViewAsType.
 * unbind nulls every field and drops the target, and a second call throws. CodeFramgent calls bind
 * in onCreateView and unbind in onDestroyView.
 */
package com.zenmeria.healthdoc.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.widget.RatioImageView;

import de.hdodenhof.circleimageview.CircleImageView;

// Generated code from Butter Knife. Do not modify!
public class CodeFramgentUnbinder<T extends com.zenmeria.healthdoc.ui.CodeFramgent> implements Unbinder {
  protected T target;

  public CodeFramgentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.ivImage = finder.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", CircleImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = finder.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.ivCode = finder.findRequiredViewAsType(source, R.id.ivCode, "field 'ivCode'", RatioImageView.class);
    target.tvDesc = finder.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvDesc1 = finder.findRequiredViewAsType(source, R.id.tvDesc1, "field 'tvDesc1'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because this.target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.ivCode = null;
    target.tvDesc = null;
    target.tvDesc1 = null;

    this.target = null;
  }
}
