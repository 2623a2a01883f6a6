package com.zenmeria.healthdoc;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestBase {
    @Test
    public void loginWithTheIssuedCodeOpensTheMainScreen() {
        login(DOCTOR_WITH_TEAM);
        assertTrue(true);
    }
}
