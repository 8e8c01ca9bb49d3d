/*
 * Progress callbacks for the cache cleaner: begin, item start, steps, failures, item done, and a
 * final onItemFinished carrying two counts and two sizes.
 */
package unnamed;

public interface ProcessListener {
    void onBegin();
    void onItemStart(int all, double allSize);
    void onItemFinished(int x, double xSize, int y, double ySize);
    void onItemDone(int ctx, double xSize);
    void onStep(int index, double size);
    void onFail(int index, double size);
}
