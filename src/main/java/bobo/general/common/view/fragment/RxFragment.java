package bobo.general.common.view.fragment;

/**
 * Support fragment that is a lifecycle provider for RxLifecycle.
 */
public class RxFragment extends com.trello.rxlifecycle2.components.support.RxFragment {
}
