/*
 * Exercises the encrypted video-form endpoint against the test backend. ask wraps wrapKey with
 * EncryptUtils, encrypts a fixed form under dataKey, posts both with the session token, and
 * returns the parsed reply. The test first sends a matching key pair, unwraps the server's key
 * from the reply, and decrypts and checks the form. It then sends a mismatched pair and expects a
 * reply with both fields empty.
 */
package com.lorrovio.live.AESAndRSA;

import com.google.gson.Gson;
import com.lorrovio.live.AppTest;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.bean.EncryptBean;
import com.lorrovio.live.bean.VideoFormBean;

import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

/** The live room's form exchange (getVideoFormDecrypt): AES under a fresh key, the key under RSA, both ways. */
public class VideoFormEncryptionTest extends AppTest {

    /**
     * wrapKey and dataKey are separate so that a caller can send a wrapped key that does not open
     * the data.
     */
    private EncryptBean ask(String token, String wrapKey, String dataKey) throws Exception {
        EncryptBean request = new EncryptBean();
        request.setKey(EncryptUtils.getClientAesEncryptKey(wrapKey));
        request.setData(EncryptUtils.getClientAesEncryptData(dataKey, "{\"vid\":\"101\",\"cishu\":\"2\"}"));
        // Gson turns the bean into JSON, which is posted as a text/html body in utf-8.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), new Gson().toJson(request));
        return Api.getInstance().create(ApiService.class).getVideoFormDecrypt(body, token).execute().body();
    }

    @Test
    public void theFormComesBackUnderTheServersKeyAndAWrongKeyOpensNothing() throws Exception {
        String token = loginAs("13900000030").token;
        String key = AESUtils.getRandomKey(32);

        EncryptBean reply = ask(token, key, key);
        // The reply carries its own wrapped key, so decryption uses replyKey, not the key the
        // client chose.
        String replyKey = EncryptUtils.getServerAesKey(reply.getEncryptkey());
        VideoFormBean form = new Gson().fromJson(EncryptUtils.getDecryptData(reply.getEncryptdata(), replyKey), VideoFormBean.class);
        assertEquals(0, form.getCode());
        assertEquals("三年级数学：巧算乘法", form.getData().getList().getName());
        assertEquals(2, form.getData().getList().getCishu());

        String plain = EncryptUtils.getDecryptData(reply.getEncryptdata(), replyKey);
        // A fresh random key must not give back the same plaintext. The assertion also passes if
        // decryption under that key returns null.
        assertNotEquals(plain, EncryptUtils.getDecryptData(reply.getEncryptdata(), AESUtils.getRandomKey(32)));

        // This time the wrapped key and the data key differ, and the test expects a reply with
        // neither key nor data set.
        EncryptBean refused = ask(token, key, AESUtils.getRandomKey(32));
        assertNull(refused.getEncryptkey());
        assertNull(refused.getEncryptdata());
    }
}
