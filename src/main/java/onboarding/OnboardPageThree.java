/*
 * The onboarding page on what the browser can send and fetch, and where it then shows up.
 */
package onboarding;

public final class OnboardPageThree extends OnboardPage {
    public OnboardPageThree() {
        super("Send and receive", "The browser downloads the shared files and sends files that arrive in Downloads; it shows up under Online Devices.");
    }
}
