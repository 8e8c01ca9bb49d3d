/*
 * Done listener the fragment gives the process scanner; its onDone does nothing.
 */
package unnamed;

final class EmptyScanListener implements DoneListener
{
    final CleanerFragment fragment;
    
    EmptyScanListener(CleanerFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onDone()
    {
    }
}
