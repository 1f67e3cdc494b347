/*
 * Exposes the theme_view layout: a close ImageView, a label and six ShapeableImageView swatches
 * under a LinearLayout root. inflate builds the tree and passes its root to bind. bind checks
 * eight IDs one after another inside a labeled block and constructs the binding only after all of
 * them are found. The ID R.id.cancelDailoug is typed as an ImageView here and as a TextView in
 * RateUsDailogBoxBinding, since each bind searches only its own root.
 */
package com.video.videoPlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.video.videoPlayer.R;

public final class ThemeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares its ID resource with RateUsDailogBoxBinding.cancelDailoug but is declared as an
   * ImageView. The view found is assigned to that declared type, so a layout holding an
   * incompatible view class fails with ClassCastException.
   */
  @NonNull
  public final ImageView cancelDailoug;

  @NonNull
  public final TextView textView2;

  /**
   * The first of six colour swatches, themeBlack through themeRed, all required. bind checks them
   * in the same alphabetical order as these fields.
   */
  @NonNull
  public final ShapeableImageView themeBlack;

  @NonNull
  public final ShapeableImageView themeBlue;

  @NonNull
  public final ShapeableImageView themeGreen;

  @NonNull
  public final ShapeableImageView themePink;

  @NonNull
  public final ShapeableImageView themePurple;

  @NonNull
  public final ShapeableImageView themeRed;

  private ThemeViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelDailoug,
      @NonNull TextView textView2, @NonNull ShapeableImageView themeBlack,
      @NonNull ShapeableImageView themeBlue, @NonNull ShapeableImageView themeGreen,
      @NonNull ShapeableImageView themePink, @NonNull ShapeableImageView themePurple,
      @NonNull ShapeableImageView themeRed) {
    this.rootView = rootView;
    this.cancelDailoug = cancelDailoug;
    this.textView2 = textView2;
    this.themeBlack = themeBlack;
    this.themeBlue = themeBlue;
    this.themeGreen = themeGreen;
    this.themePink = themePink;
    this.themePurple = themePurple;
    this.themeRed = themeRed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens by addView and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.theme_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeViewBinding bind(@NonNull View rootView) {
    int id;
    // All eight lookups share one exit path, and each sets id before its null check. If themePink
    // is absent, the search stops there, themePurple and themeRed are never looked up, and the
    // message names R.id.themePink.
    missingId: {
      id = R.id.cancelDailoug;
      ImageView cancelDailoug = ViewBindings.findChildViewById(rootView, id);
      if (cancelDailoug == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.themeBlack;
      ShapeableImageView themeBlack = ViewBindings.findChildViewById(rootView, id);
      if (themeBlack == null) {
        break missingId;
      }

      id = R.id.themeBlue;
      ShapeableImageView themeBlue = ViewBindings.findChildViewById(rootView, id);
      if (themeBlue == null) {
        break missingId;
      }

      id = R.id.themeGreen;
      ShapeableImageView themeGreen = ViewBindings.findChildViewById(rootView, id);
      if (themeGreen == null) {
        break missingId;
      }

      id = R.id.themePink;
      ShapeableImageView themePink = ViewBindings.findChildViewById(rootView, id);
      if (themePink == null) {
        break missingId;
      }

      id = R.id.themePurple;
      ShapeableImageView themePurple = ViewBindings.findChildViewById(rootView, id);
      if (themePurple == null) {
        break missingId;
      }

      id = R.id.themeRed;
      ShapeableImageView themeRed = ViewBindings.findChildViewById(rootView, id);
      if (themeRed == null) {
        break missingId;
      }

      // Every child is non-null by this point. Arguments follow the constructor's parameter order,
      // and the root cast can still throw ClassCastException if the root is not a LinearLayout.
      return new ThemeViewBinding((LinearLayout) rootView, cancelDailoug, textView2, themeBlack,
          themeBlue, themeGreen, themePink, themePurple, themeRed);
    }
    // Yields a message such as the prefix followed by the package's id/themeRed entry when
    // themeRed was the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
