/*
 * Dialog with a code input and a close image; a caller reads the entered text through getCode.
 * When built with an OnChangeListener, it calls onChange each time a text change ends at the sixth
 * position, as when the sixth character is typed. Without a listener it only offers the text.
 * Views are bound in onCreate, so getCode works only after the dialog has been shown.
 */
package com.lorrovio.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrovio.live.R;
import com.lorrovio.live.utils.listener.OnChangeListener;
import com.lorrovio.live.view.CodeInputView;

public class CodeDialog extends Dialog implements View.OnClickListener {
    Context context;
    @BindView(R.id.code_close)
    ImageView codeClose;
    @BindView(R.id.code_input)
    CodeInputView codeInput;
    private OnChangeListener changeListener;

    public CodeDialog(Context context) {
        super(context, R.style.Dialog);
        this.context = context;
    }

    public CodeDialog(Context context, OnChangeListener changeListener) {
        super(context, R.style.Dialog);
        this.context = context;
        this.changeListener = changeListener;
    }


    public String getCode() {
        return codeInput.getText().toString() + "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_code);
        ButterKnife.bind(this);
        // This replaces the listener that binding put on the close image one line earlier; both
        // paths just dismiss.
        codeClose.setOnClickListener(this);
        if (changeListener != null) {
            codeInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // start plus count is where the change ends, so typing the sixth character
                    // gives 5 + 1 = 6.
                    if (i + i2 == 6) {
                        changeListener.onChange();
                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
    }


    @OnClick(R.id.code_close)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }
}
