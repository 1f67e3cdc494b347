/*
 * Gives typed access to fragment_play_online: a LinearLayout root with an EditText for the link
 * and a play Button. inflate inflates the layout unattached, adds it to the parent only when
 * asked, then calls bind. bind looks up addedLink and then playBtn, and throws
 * NullPointerException naming the first one missing.
 */
package com.video.videoPlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videoPlayer.R;

/**
 * Typed handles to the views of fragment_play_online: the link field and its play button.
 */
public final class FragmentPlayOnlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addedLink;

  @NonNull
  public final Button playBtn;

  /**
   * Private, so instances come only from bind, after both views were found.
   */
  private FragmentPlayOnlineBinding(@NonNull LinearLayout rootView, @NonNull EditText addedLink,
      @NonNull Button playBtn) {
    this.rootView = rootView;
    this.addedLink = addedLink;
    this.playBtn = playBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_play_online, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayOnlineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addedLink;
      // A view with this id that isn't an EditText fails the cast.
      EditText addedLink = ViewBindings.findChildViewById(rootView, id);
      if (addedLink == null) {
        break missingId;
      }

      // Checked only once addedLink was found, so if both are missing only addedLink is reported.
      id = R.id.playBtn;
      Button playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new FragmentPlayOnlineBinding((LinearLayout) rootView, addedLink, playBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
