/*
 * Holds, in final fields, a TargetEntry checked by Preconditions.checkNotNull and an int
 * subTarget.
 */
package unnamed;

public final class IndexedTarget
{
    public final TargetEntry target;
    public final int subTarget;

    public IndexedTarget(TargetEntry target, int subTarget)
    {
        Preconditions.checkNotNull(target);
        this.target = target;
        this.subTarget = subTarget;
    }
}
