/*
 * Gives typed access to the rate_us_dailog_box layout: two TextViews, an EmojiRatingBar and a
 * label under a LinearLayout root. inflate creates the view tree and routes it through bind. bind
 * finds the four children by ID in a fixed order and throws on the first one missing, so a
 * returned instance has every field set.
 */
package com.video.videoPlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videoPlayer.R;
import com.video.videoPlayer.Utils.EmojiRatingBar;

public final class RateUsDailogBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRateUs;

  @NonNull
  public final TextView cancelDailoug;

  /**
   * The custom rating view from the app's Utils package; bind treats its ID as required, like the
   * other fields.
   */
  @NonNull
  public final EmojiRatingBar ratbar;

  @NonNull
  public final TextView textView2;

  private RateUsDailogBoxBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRateUs,
      @NonNull TextView cancelDailoug, @NonNull EmojiRatingBar ratbar,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnRateUs = btnRateUs;
    this.cancelDailoug = cancelDailoug;
    this.ratbar = ratbar;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateUsDailogBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateUsDailogBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.rate_us_dailog_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateUsDailogBoxBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id holds the ID being checked, so a break reports that one.
    // For example, a layout missing only ratbar yields a message ending in id/ratbar.
    missingId: {
      id = R.id.btnRateUs;
      TextView btnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUs == null) {
        break missingId;
      }

      id = R.id.cancelDailoug;
      TextView cancelDailoug = ViewBindings.findChildViewById(rootView, id);
      if (cancelDailoug == null) {
        break missingId;
      }

      id = R.id.ratbar;
      EmojiRatingBar ratbar = ViewBindings.findChildViewById(rootView, id);
      if (ratbar == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException here after all four children were found.
      return new RateUsDailogBoxBinding((LinearLayout) rootView, btnRateUs, cancelDailoug, ratbar,
          textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
