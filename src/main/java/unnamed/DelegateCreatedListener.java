package unnamed;

/**
 * Told when a wallet fragment's delegate has been created.
 */
public interface DelegateCreatedListener {
    /**
     * DeferredDelegateHelper stores the delegate and adds its view to the root.
     */
    void onDelegateCreated(FragmentLifecycleDelegate delegate);
}
