/*
 * Wraps the track_item_recent_list layout so callers reach its views through typed fields instead
 * of repeated ID lookups. Callers either inflate a new row, optionally attaching it to a parent,
 * or bind a view that is already inflated. Both routes end in bind, which resolves every required
 * child once and throws if any is absent. The resulting object holds only final references, so it
 * stays valid as long as the inflated hierarchy does.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videoPlayer.R;

public final class TrackItemRecentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnFavourite;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewTrickItems;

  @NonNull
  public final LinearLayout leniarLayout2;

  /**
   * This is the same object as the root view, because bind assigns the cast root here instead of
   * looking up a child, so both references point at one layout.
   */
  @NonNull
  public final RelativeLayout mainConstraint;

  @NonNull
  public final TextView textViewArtistName;

  @NonNull
  public final TextView textViewSongTitle;

  @NonNull
  public final ImageView trackItemMoreBtn;

  @NonNull
  public final CardView trackItemcardView;

  /**
   * Private, so instances come only from bind, which has already found every argument in the
   * hierarchy.
   */
  private TrackItemRecentListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnFavourite, @NonNull ImageView imageView,
      @NonNull ImageView imageViewTrickItems, @NonNull LinearLayout leniarLayout2,
      @NonNull RelativeLayout mainConstraint, @NonNull TextView textViewArtistName,
      @NonNull TextView textViewSongTitle, @NonNull ImageView trackItemMoreBtn,
      @NonNull CardView trackItemcardView) {
    this.rootView = rootView;
    this.btnFavourite = btnFavourite;
    this.imageView = imageView;
    this.imageViewTrickItems = imageViewTrickItems;
    this.leniarLayout2 = leniarLayout2;
    this.mainConstraint = mainConstraint;
    this.textViewArtistName = textViewArtistName;
    this.textViewSongTitle = textViewSongTitle;
    this.trackItemMoreBtn = trackItemMoreBtn;
    this.trackItemcardView = trackItemcardView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackItemRecentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes have no container to resolve against, so
    // the three-argument form is preferable when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackItemRecentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because with attachToRoot true the inflater would return the
    // parent rather than the new row, and bind needs the row's root. The parent still supplies
    // layout parameters. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.track_item_recent_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackItemRecentListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnFavourite;
      ImageView btnFavourite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavourite == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      // The root itself is reused, so it needs no lookup or null check. The cast throws
      // ClassCastException if the view passed in is not a RelativeLayout.
      RelativeLayout mainConstraint = (RelativeLayout) rootView;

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

      return new TrackItemRecentListBinding((RelativeLayout) rootView, btnFavourite, imageView,
          imageViewTrickItems, leniarLayout2, mainConstraint, textViewArtistName, textViewSongTitle,
          trackItemMoreBtn, trackItemcardView);
    }
    // This is reached only through a break, so id holds the first ID whose lookup returned null.
    // getResourceName turns it into the package:id/entry form for the message, for instance ending
    // in id/trackItemMoreBtn when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
