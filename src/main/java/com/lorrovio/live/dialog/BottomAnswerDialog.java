/*
 * Offers a bottom dialog of reply, copy, delete and cancel actions whose clicks go to four
 * abstract callbacks that subclasses implement. Each constructor sets the layout, binds the views,
 * then shows or hides the reply and delete rows according to its flags. The parent is always given
 * isEdit false, so show() does not force the soft keyboard open.
 */
package com.lorrovio.live.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrovio.live.R;
import com.lorrovio.live.utils.PreferencesUtil;

public abstract class BottomAnswerDialog extends BottomDialog {

  @BindView(R.id.bottomanswer_reply)
  TextView bottomanswerReply;
  @BindView(R.id.bottomanswer_copy)
  TextView bottomanswerCopy;
  @BindView(R.id.bottomanswer_delete)
  TextView bottomanswerDelete;
  @BindView(R.id.bottomanswer_cancle)
  TextView bottomanswerCancle;
  @BindView(R.id.bottomanswer_replyll)
  LinearLayout bottomanswerReplyll;
  @BindView(R.id.bottomanswer_deletell)
  LinearLayout bottomanswerDeletell;
  Context context;

  public BottomAnswerDialog(Context context, boolean isSelf) {
    super(context, isSelf, false);
    // setContentView must come before ButterKnife.bind, which looks the views up in the dialog's
    // window.
    setContentView(R.layout.dialog_bottomanswer);
    ButterKnife.bind(this);
    PreferencesUtil.init(context);

    // Only the delete row is toggled here; the reply row keeps the visibility the layout gives it.
    if (isSelf) {
      bottomanswerDeletell.setVisibility(View.VISIBLE);
    } else {
      bottomanswerDeletell.setVisibility(View.GONE);
    }
  }

  public BottomAnswerDialog(Context context, boolean isSelf, boolean isEnable) {
    super(context, isSelf, isEnable, false);
    setContentView(R.layout.dialog_bottomanswer);
    ButterKnife.bind(this);
    PreferencesUtil.init(context);

    if (isSelf) {
      bottomanswerDeletell.setVisibility(View.VISIBLE);
    } else {
      bottomanswerDeletell.setVisibility(View.GONE);
    }

    // Runs after the isSelf check and sets the delete row again, so isEnable decides it: isSelf
    // true with isEnable true ends with delete hidden and reply shown.
    if (isEnable) {
      bottomanswerReplyll.setVisibility(View.VISIBLE);
      bottomanswerDeletell.setVisibility(View.GONE);
    } else {
      bottomanswerReplyll.setVisibility(View.GONE);
      bottomanswerDeletell.setVisibility(View.VISIBLE);
    }
  }

  public BottomAnswerDialog(Context context, boolean isSelf, boolean isEnable, boolean isAnswer) {
    super(context, isSelf, isEnable, isAnswer, false);
    setContentView(R.layout.dialog_bottomanswer);
    ButterKnife.bind(this);
    PreferencesUtil.init(context);

    if (isEnable) {
      bottomanswerReplyll.setVisibility(View.VISIBLE);
      bottomanswerDeletell.setVisibility(View.GONE);
    } else {
      bottomanswerReplyll.setVisibility(View.GONE);
      bottomanswerDeletell.setVisibility(View.VISIBLE);
    }

    // Overrides the delete setting from the block above: isEnable false, isSelf true and isAnswer
    // false leave both reply and delete hidden.
    if (isSelf && isAnswer) {
      bottomanswerDeletell.setVisibility(View.VISIBLE);
    } else {
      bottomanswerDeletell.setVisibility(View.GONE);
    }

  }

  /**
   * Ids not listed fall through the switch and do nothing.
   */
  @OnClick({R.id.bottomanswer_reply, R.id.bottomanswer_copy, R.id.bottomanswer_delete, R.id.bottomanswer_cancle})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.bottomanswer_reply:
        onReply();
        break;
      case R.id.bottomanswer_copy:
        onCopy();
        break;
      case R.id.bottomanswer_delete:
        onDelete();
        break;
      case R.id.bottomanswer_cancle:
        onCancle();
        break;
    }
  }

  public abstract void onReply();

  public abstract void onCopy();

  public abstract void onDelete();

  public abstract void onCancle();
}
