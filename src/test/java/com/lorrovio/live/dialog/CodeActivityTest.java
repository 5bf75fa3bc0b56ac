/*
 * Tests the passcode screen for live 103, where setting six characters sends the code without any
 * click. The matching code starts ZhiboDetailActivity with the same vid and cishu and shows a
 * success toast. A wrong code shows a failure toast. In both cases the screen finishes.
 */
package com.lorrovio.live.dialog;

import android.content.Intent;
import android.widget.EditText;

import com.lorrovio.live.AppTest;
import com.lorrovio.live.R;
import com.lorrovio.live.activity.ZhiboDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The passcode screen; the sixth character sends the code. */
public class CodeActivityTest extends AppTest {

    /**
     * The room opened after a good code must carry this vid and cishu.
     */
    private static Intent codeFor103() {
        Intent intent = new Intent();
        intent.putExtra("vid", "103");
        intent.putExtra("cishu", 1);
        return intent;
    }

    @Test
    public void theRightCodeOpensTheRoom() {
        loginAs("13900000019");
        CodeActivity code = start(CodeActivity.class, codeFor103());
        ((EditText) code.findViewById(R.id.code_input)).setText("123456");
        // The room intent exists right after setText, which shows that the sixth character alone
        // triggered the check.
        Intent room = nextStarted(code);
        assertEquals(ZhiboDetailActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("103", room.getStringExtra("vid"));
        assertEquals(1, room.getIntExtra("cishu", 0));
        waitToast("验证成功");
        assertTrue(code.isFinishing());
    }

    @Test
    public void aWrongCodeClosesTheScreen() {
        // A different user enters a different code, and the failure alone closes the screen.
        loginAs("13900000020");
        CodeActivity code = start(CodeActivity.class, codeFor103());
        ((EditText) code.findViewById(R.id.code_input)).setText("654321");
        waitToast("验证失败");
        assertTrue(code.isFinishing());
    }
}
