/*
 * Callback that LoginListener runs when an action proceeds with a logged-in member.
 */
package cn.w.common.iface;

/**
 * Description :  LoginIncepter<br/>
 */
public interface LoginIncepter {

    public void toLoginCallback();
}
