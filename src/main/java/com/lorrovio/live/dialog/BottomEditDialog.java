/*
 * Shows a bottom text-entry dialog with a character counter and a send button, and hands the
 * trimmed text to the abstract onBottomEdittextSend when send is tapped. The two constructors that
 * take isEdit add a hint, take focus and install a watcher that updates the counter and the send
 * button background. The one-argument constructor does none of this.
 */
package com.lorrovio.live.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrovio.live.R;
import com.lorrovio.live.utils.DoubleClickUtils;

public abstract class BottomEditDialog extends BottomDialog {
  @BindView(R.id.bottom_edittext_edittext)
  EditText bottomEdittextEdittext;
  @BindView(R.id.bottom_edittext_count)
  TextView bottomEdittextCount;
  @BindView(R.id.bottom_edittext_send)
  TextView bottomEdittextSend;

  Context context;
  String nickname = "";

  public BottomEditDialog(Context context) {
    super(context);
    setContentView(R.layout.dialog_bottomedit);
    ButterKnife.bind(this);
    this.context = context;
  }

  public BottomEditDialog(Context context, boolean isEdit) {
    super(context, isEdit);
    setContentView(R.layout.dialog_bottomedit);
    ButterKnife.bind(this);
    this.context = context;
    bottomEdittextEdittext.setHint("和大家讨论一下吧，4~60个字");
    bottomEdittextEdittext.setFocusable(true);
    bottomEdittextEdittext.requestFocus();
    bottomEdittextEdittext.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The 4 to 60 check uses the trimmed length, while the counter shows the raw length. For
        // example, "  abc  " gives a trimmed length of 3, the send_null background and a count of
        // 7.
        int length = bottomEdittextEdittext.getText().toString().trim().length();
        if (length >= 4 && length <= 60) {
          bottomEdittextSend.setBackground(context.getResources().getDrawable(R.drawable.send_send));
        } else {
          bottomEdittextSend.setBackground(context.getResources().getDrawable(R.drawable.send_null));
        }
        bottomEdittextCount.setText(bottomEdittextEdittext.getText().toString().length() + "");
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
  }

  public BottomEditDialog(Context context, boolean isEdit, String nickname) {
    super(context, isEdit);
    setContentView(R.layout.dialog_bottomedit);
    ButterKnife.bind(this);
    this.context = context;
    this.nickname = nickname;
    bottomEdittextEdittext.setHint("回复 @" + nickname + "：");
    bottomEdittextEdittext.setFocusable(true);
    bottomEdittextEdittext.requestFocus();
    // Same watcher as in the constructor above, so the reply dialog follows the same 4 to 60 rule.
    bottomEdittextEdittext.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        int length = bottomEdittextEdittext.getText().toString().trim().length();
        if (length >= 4 && length <= 60) {
          bottomEdittextSend.setBackground(context.getResources().getDrawable(R.drawable.send_send));
        } else {
          bottomEdittextSend.setBackground(context.getResources().getDrawable(R.drawable.send_null));
        }
        bottomEdittextCount.setText(bottomEdittextEdittext.getText().toString().length() + "");
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });

  }

  /**
   * In the constructors that install a watcher, setting empty text fires it, which resets the
   * count to 0 and the send background to send_null.
   */
  public void clear() {
    bottomEdittextEdittext.setText("");
  }

  @OnClick(R.id.bottom_edittext_send)
  public void onClick() {
    if (DoubleClickUtils.isFastDoubleClick()) {
      return;
    }
    onBottomEdittextSend(bottomEdittextEdittext.getText().toString().trim());
  }

  public abstract void onBottomEdittextSend(String msg);
}
