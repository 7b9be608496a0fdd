package callbacks;

public interface Callback<T> {
    /**
     * Receives one navigation object per call, typed by the callback's T.
     */
    interface Consumer<T> {
        void accept(SLForgottenNavigation<T> object);
    }
}
