/*
 * Holds four views of an info dialog and one click handler shared by two of them;
 * InfoShowDialog_ViewBinding fills the fields and sends clicks on complete and close to
 * onViewClicked.
 */
package com.lorrovio.live.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.R;

public class InfoShowDialog extends Dialog {
    @BindView(2131296397)
    public TextView complete;
    @BindView(2131296393)
    public ImageView close;
    @BindView(R.id.content)
    public TextView content;
    @BindView(2131296596)
    public TextView integral;

    protected InfoShowDialog() {
        super(null);
    }

    @OnClick({2131296397, 2131296393})
    public void onViewClicked(View view) {
        throw null;
    }
}
