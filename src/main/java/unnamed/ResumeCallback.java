/*
 * Functional interface: one no-argument void method, so a lambda fits.
 */
package unnamed;

public interface ResumeCallback {

    void onResume();

}
