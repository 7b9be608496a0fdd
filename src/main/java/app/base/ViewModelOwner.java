/*
 * Gives BaseActivity the typed view model whose events it observes.
 */
package app.base;

public interface ViewModelOwner<VM extends ViewModelContract> {
    VM getViewModel();
}
