/*
 * Wraps the inflated policy layout, a RelativeLayout root holding one WebView, so callers get
 * typed access instead of searching by ID. Both inflate overloads funnel into bind, which looks up
 * the WebView and either builds the binding or throws when it is absent.
 */
package daltadex.club.screenshorteasytouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import daltadex.club.screenshorteasytouch.R;

public final class PolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView web;

  private PolicyBinding(@NonNull RelativeLayout rootView, @NonNull WebView web) {
    this.rootView = rootView;
    this.web = web;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach; attaching happens through addView below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and reaches the throw, which names the
    // missing ID; the cast to RelativeLayout fails if the root is another view type.
    missingId: {
      id = R.id.web;
      WebView web = rootView.findViewById(id);
      if (web == null) {
        break missingId;
      }

      return new PolicyBinding((RelativeLayout) rootView, web);
    }
    String missingId = "web";
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
