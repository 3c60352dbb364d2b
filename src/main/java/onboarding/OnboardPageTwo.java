/*
 * The onboarding page on turning sharing on and opening the phone's address from a browser.
 */
package onboarding;

public final class OnboardPageTwo extends OnboardPage {
    public OnboardPageTwo() {
        super("Turn on sharing", "Turn on the switch at the top, then open this phone's address and port in a browser on the same network.");
    }
}
