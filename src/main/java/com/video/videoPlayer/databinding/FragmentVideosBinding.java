/*
 * Gives typed access to fragment_videos, whose root is a SwipeRefreshLayout, with eight required
 * child views: two lists, the clear-all row and its button, two empty-state texts, the now-playing
 * button and the total. inflate inflates the layout unattached, adds it to the parent only when
 * asked, then calls bind. bind checks the ids one by one in a fixed order, and the first missing
 * one stops the lookup and is named in a NullPointerException.
 */
package com.video.videoPlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videoPlayer.R;

/**
 * Typed handles to the views of fragment_videos, whose root is the SwipeRefreshLayout that the
 * Videos tab pulls to rescan.
 */
public final class FragmentVideosBinding implements ViewBinding {
  /**
   * The getRoot override returns this SwipeRefreshLayout type rather than a plain View.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView RecentRecyclerView;

  @NonNull
  public final RecyclerView VideoRV;

  @NonNull
  public final TextView btnRecentClearAll;

  @NonNull
  public final TextView noAlltMusic;

  @NonNull
  public final TextView noRecentMusic;

  @NonNull
  public final Button nowPlayingBtn;

  @NonNull
  public final RelativeLayout relativeLayoutClearAll;

  @NonNull
  public final TextView totalVideos;

  /**
   * Private, so every instance comes from bind, after all eight views were found.
   */
  private FragmentVideosBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView RecentRecyclerView, @NonNull RecyclerView VideoRV,
      @NonNull TextView btnRecentClearAll, @NonNull TextView noAlltMusic,
      @NonNull TextView noRecentMusic, @NonNull Button nowPlayingBtn,
      @NonNull RelativeLayout relativeLayoutClearAll, @NonNull TextView totalVideos) {
    this.rootView = rootView;
    this.RecentRecyclerView = RecentRecyclerView;
    this.VideoRV = VideoRV;
    this.btnRecentClearAll = btnRecentClearAll;
    this.noAlltMusic = noAlltMusic;
    this.noRecentMusic = noRecentMusic;
    this.nowPlayingBtn = nowPlayingBtn;
    this.relativeLayoutClearAll = relativeLayoutClearAll;
    this.totalVideos = totalVideos;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view the SwipeRefreshLayout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_videos, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideosBinding bind(@NonNull View rootView) {
    int id;
    // Only the first missing id is reported. For example, if both noAlltMusic and totalVideos are
    // absent, the message names noAlltMusic and totalVideos is never looked up.
    missingId: {
      // id is set before each lookup, so after a break it holds exactly the id that failed.
      id = R.id.RecentRecyclerView;
      RecyclerView RecentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (RecentRecyclerView == null) {
        break missingId;
      }

      id = R.id.VideoRV;
      RecyclerView VideoRV = ViewBindings.findChildViewById(rootView, id);
      if (VideoRV == null) {
        break missingId;
      }

      id = R.id.btnRecentClearAll;
      TextView btnRecentClearAll = ViewBindings.findChildViewById(rootView, id);
      if (btnRecentClearAll == null) {
        break missingId;
      }

      id = R.id.noAlltMusic;
      TextView noAlltMusic = ViewBindings.findChildViewById(rootView, id);
      if (noAlltMusic == null) {
        break missingId;
      }

      id = R.id.noRecentMusic;
      TextView noRecentMusic = ViewBindings.findChildViewById(rootView, id);
      if (noRecentMusic == null) {
        break missingId;
      }

      id = R.id.nowPlayingBtn;
      // A view with this id that isn't a Button fails the cast, unlike the TextView lookups around
      // it.
      Button nowPlayingBtn = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingBtn == null) {
        break missingId;
      }

      id = R.id.relativeLayoutClearAll;
      // The clear-all row must be a RelativeLayout, or this cast throws.
      RelativeLayout relativeLayoutClearAll = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutClearAll == null) {
        break missingId;
      }

      id = R.id.totalVideos;
      TextView totalVideos = ViewBindings.findChildViewById(rootView, id);
      if (totalVideos == null) {
        break missingId;
      }

      // The root must be a SwipeRefreshLayout; a layout whose root has another type makes this
      // cast throw.
      return new FragmentVideosBinding((SwipeRefreshLayout) rootView, RecentRecyclerView, VideoRV,
          btnRecentClearAll, noAlltMusic, noRecentMusic, nowPlayingBtn, relativeLayoutClearAll,
          totalVideos);
    }
    // Gives the full "package:id/name" form of the failed id, so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
