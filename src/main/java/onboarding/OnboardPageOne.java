/*
 * The onboarding page that tells the user where to pick the files to share.
 */
package onboarding;

public final class OnboardPageOne extends OnboardPage {
    public OnboardPageOne() {
        super("Pick files", "Tap Upload on the Home page to choose the files to share.");
    }
}
