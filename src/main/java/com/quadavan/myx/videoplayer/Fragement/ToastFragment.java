/*
 * Base fragment that meets MessageView by showing the given text as a Toast; setToastEnabled only
 * stores a flag.
 */
package com.quadavan.myx.videoplayer.Fragement;

import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.quadavan.myx.videoplayer.Classes.MessageView;

public class ToastFragment extends Fragment implements MessageView {


  private boolean toastEnabled = true;

  @Override
  public void showMessage(String message, int length) {
    // length goes straight to Toast.makeText, so callers pass Toast.LENGTH_SHORT or
    // Toast.LENGTH_LONG.
    Toast.makeText(getContext(), message, length).show();
  }

  public void setToastEnabled(boolean enabled) {
    toastEnabled = enabled;
  }
}
