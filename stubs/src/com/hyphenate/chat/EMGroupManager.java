/* Stand-in for Hyphenate's group manager: groups live in the backend, so loading has nothing to do. */
package com.hyphenate.chat;

public class EMGroupManager {
    public void loadAllGroups() {
    }
}
