// Stand-in for the platform's prompting context of a Flex session.
package com.ralnoro.svcs.form;

import com.ralnoro.services.user.UserContextInterface;

public class PromptingApplicationContext {
    private final UserContextInterface user;

    public PromptingApplicationContext(UserContextInterface user) {
        this.user = user;
    }

    public UserContextInterface getUser() {
        return user;
    }
}
