/*
 * Callback contract with three outcomes: agree, deny, and deny without asking again.
 */
package com.renmeza.youdu.publish;

public interface GrantListener {
    void onAgree();
    void onDeny();
    void onDenyNotAskAgain();
}
