/*
 * Exercises the phone login page against the stub server, opening a fresh page before each test.
 * The click helper taps a view, then passes an always-true condition to waitFor, which idles the
 * main looper once so posted UI work and toasts happen. Tests cover the order of local input
 * checks, the countdown after a code request, the server's wrong-code message and a full login.
 * The full login must store the session, post loginSuccess once and keep a restarted home off the
 * login page. Others cover the agreement link and back press.
 */
package com.xz.yuzemi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mm.pp.vv.ui.utils.CMPageActivity;
import com.xz.yuzemi.network.session.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stub.StubServer;

public class LoginTest extends AppTest {
    /**
     * Eleven digits pass the phone format check; the first test's ten-digit variant fails it.
     */
    private static final String PHONE = "13800001111";
    private StubServer stub;
    private CMPageActivity page;
    private View root;

    @Before
    public void openLogin() {
        // Harness.stub starts the server once per run and reuses it, so codes issued earlier stay
        // readable.
        stub = Harness.stub();
        page = Harness.openPage(Harness.pageIntent("/module_flavors/login", null));
        root = page.findViewById(android.R.id.content);
    }

    private void click(int id) {
        root.findViewById(id).performClick();
        // The condition holds at once, so waitFor idles the looper a single time and returns
        // without sleeping.
        Harness.waitFor(() -> true);
    }

    @Test
    public void codeRequestChecksThePhoneThenStartsTheCountdown() {
        // An empty phone and a ten-digit one each get their own toast without a request. Only the
        // valid number reaches the stub, after which its code exists and the button shows 60s,
        // disabled.
        click(R.id.get_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        Harness.type(root, R.id.phone_edt, "1380000111");
        click(R.id.get_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        Harness.type(root, R.id.phone_edt, PHONE);
        click(R.id.get_code);
        Harness.waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(stub.codeFor(PHONE));
        assertEquals("60s", ((TextView) root.findViewById(R.id.get_code)).getText().toString());
        assertFalse(root.findViewById(R.id.get_code).isEnabled());
    }

    @Test
    public void loginChecksBoxPhoneAndCodeInThatOrder() {
        // The checks run in order: agreement box, phone present, code present, code format. "123"
        // fails only the last, and the page stays open.
        click(R.id.login_btn);
        assertEquals("请勾选用户协议", ShadowToast.getTextOfLatestToast());
        click(R.id.checkbox);
        click(R.id.login_btn);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        Harness.type(root, R.id.phone_edt, PHONE);
        click(R.id.login_btn);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        Harness.type(root, R.id.code_edt, "123");
        click(R.id.login_btn);
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
    }

    @Test
    public void wrongCodeShowsTheServerMessage() {
        Harness.type(root, R.id.phone_edt, PHONE);
        click(R.id.get_code);
        Harness.waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Picks whichever of "0000" and "1111" differs from the issued code, e.g. issued "0000"
        // gives "1111", so the code is sure to be wrong.
        String wrong = stub.codeFor(PHONE).equals("0000") ? "1111" : "0000";
        click(R.id.checkbox);
        Harness.type(root, R.id.code_edt, wrong);
        click(R.id.login_btn);
        Harness.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserSession.instance.isLoggedIn());
    }

    @Test
    public void codeFromTheStubLogsInAndClosesThePage() {
        List<Object> events = new ArrayList<>();
        // observeForever needs no lifecycle owner, so the event is caught even as the page
        // finishes; exactly one must arrive.
        LiveEventBus.get("loginSuccess").observeForever(events::add);
        Harness.type(root, R.id.phone_edt, PHONE);
        click(R.id.get_code);
        Harness.waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        click(R.id.checkbox);
        Harness.type(root, R.id.code_edt, stub.codeFor(PHONE));
        click(R.id.login_btn);

        // Polls for up to 10 s while the login answer comes back from the stub.
        Harness.waitFor(page::isFinishing);
        assertTrue(UserSession.instance.isLoggedIn());
        assertEquals(PHONE, UserSession.instance.getUserInfo().getPhone());
        assertEquals(1, events.size());

        // A restart of the app finds the session: home no longer asks for a login.
        YzmIndexAct index = Harness.start(YzmIndexAct.class, null);
        // Null means home started no page, so it did not route to login.
        assertEquals(null, shadowOf(index).getNextStartedActivity());
    }

    @Test
    public void agreementLinkOpensTheAgreementPage() {
        TextView policy = root.findViewById(R.id.tv_policy);
        android.text.style.ClickableSpan[] links = ((android.text.Spanned) policy.getText())
                .getSpans(0, policy.length(), android.text.style.ClickableSpan.class);
        // The second clickable span of the policy text opens the agreement page with a url ending
        // in secret.html.
        links[1].onClick(policy);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals("/module_mine/index/secrets_hw", next.getStringExtra("cm_page_path"));
        assertTrue(next.getStringExtra("url").endsWith("secret.html"));
    }

    @Test
    public void backSendsTheAppHome() {
        // Back does not finish the login page; it starts the launcher's home intent instead.
        page.onBackPressed();
        Intent home = shadowOf(page).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(page.isFinishing());
    }
}
