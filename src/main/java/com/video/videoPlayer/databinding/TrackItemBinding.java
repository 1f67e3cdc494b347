/*
 * Binds the track_item layout: an ImageView, two TextViews, two more ImageViews, a CardView,
 * several container layouts and an embedded small native-ad block. inflate produces the view tree
 * and hands the root to bind. bind resolves ten children in order, wraps the ad block in a nested
 * NativeAdSmallBinding, and uses the root itself for relativeLayout3. The first missing ID stops
 * the search and is reported in a NullPointerException, so a returned binding has every field
 * non-null.
 */
package com.video.videoPlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videoPlayer.R;

public final class TrackItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the view found under R.id.adLayout; the ad frame and card are reached
   * through it, not through fields of this class.
   */
  @NonNull
  public final NativeAdSmallBinding adLayout;

  @NonNull
  public final ImageView btnFavourite;

  @NonNull
  public final ImageView imageViewTrickItems;

  @NonNull
  public final LinearLayout leniarLayout2;

  @NonNull
  public final RelativeLayout mainConstraint;

  @NonNull
  public final ConstraintLayout nativeAdapter;

  /**
   * Same object as rootView. bind assigns the cast root rather than searching for a child, so this
   * field can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout relativeLayout3;

  @NonNull
  public final TextView textViewArtistName;

  @NonNull
  public final TextView textViewSongTitle;

  @NonNull
  public final ImageView trackItemMoreBtn;

  @NonNull
  public final CardView trackItemcardView;

  private TrackItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeAdSmallBinding adLayout, @NonNull ImageView btnFavourite,
      @NonNull ImageView imageViewTrickItems, @NonNull LinearLayout leniarLayout2,
      @NonNull RelativeLayout mainConstraint, @NonNull ConstraintLayout nativeAdapter,
      @NonNull ConstraintLayout relativeLayout3, @NonNull TextView textViewArtistName,
      @NonNull TextView textViewSongTitle, @NonNull ImageView trackItemMoreBtn,
      @NonNull CardView trackItemcardView) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.btnFavourite = btnFavourite;
    this.imageViewTrickItems = imageViewTrickItems;
    this.leniarLayout2 = leniarLayout2;
    this.mainConstraint = mainConstraint;
    this.nativeAdapter = nativeAdapter;
    this.relativeLayout3 = relativeLayout3;
    this.textViewArtistName = textViewArtistName;
    this.textViewSongTitle = textViewSongTitle;
    this.trackItemMoreBtn = trackItemMoreBtn;
    this.trackItemcardView = trackItemcardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only lends layout params. A true
    // attachToParent adds the root afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.track_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackItemBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in field order, and id is reassigned before each check. For a layout missing
    // only textViewSongTitle, the seven earlier lookups pass, the break fires at that check, and
    // the message names R.id.textViewSongTitle.
    missingId: {
      id = R.id.adLayout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // Binding the included layout here means its own missing IDs, or an ad root that is not a
      // ConstraintLayout, throw from NativeAdSmallBinding.bind before the later children of this
      // row are examined.
      NativeAdSmallBinding binding_adLayout = NativeAdSmallBinding.bind(adLayout);

      id = R.id.btnFavourite;
      ImageView btnFavourite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavourite == null) {
        break missingId;
      }

      id = R.id.imageView_trickItems;
      ImageView imageViewTrickItems = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTrickItems == null) {
        break missingId;
      }

      id = R.id.leniarLayout2;
      LinearLayout leniarLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (leniarLayout2 == null) {
        break missingId;
      }

      id = R.id.mainConstraint;
      RelativeLayout mainConstraint = ViewBindings.findChildViewById(rootView, id);
      if (mainConstraint == null) {
        break missingId;
      }

      id = R.id.nativeAdapter;
      ConstraintLayout nativeAdapter = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdapter == null) {
        break missingId;
      }

      // Casts the root without a search, so id is not updated. A root that is not a
      // ConstraintLayout throws ClassCastException here, after the first six lookups have passed.
      ConstraintLayout relativeLayout3 = (ConstraintLayout) rootView;

      id = R.id.textViewArtistName;
      TextView textViewArtistName = ViewBindings.findChildViewById(rootView, id);
      if (textViewArtistName == null) {
        break missingId;
      }

      id = R.id.textViewSongTitle;
      TextView textViewSongTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSongTitle == null) {
        break missingId;
      }

      id = R.id.trackItemMoreBtn;
      ImageView trackItemMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (trackItemMoreBtn == null) {
        break missingId;
      }

      id = R.id.trackItemcardView;
      CardView trackItemcardView = ViewBindings.findChildViewById(rootView, id);
      if (trackItemcardView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The first argument and relativeLayout3
      // are the same root view.
      return new TrackItemBinding((ConstraintLayout) rootView, binding_adLayout, btnFavourite,
          imageViewTrickItems, leniarLayout2, mainConstraint, nativeAdapter, relativeLayout3,
          textViewArtistName, textViewSongTitle, trackItemMoreBtn, trackItemcardView);
    }
    // Reached only by a break, with id still holding the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
