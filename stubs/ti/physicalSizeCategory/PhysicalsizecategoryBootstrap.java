package ti.physicalSizeCategory;

/**
 * Stand-in for the start-up class of the app's native physical size category module: the app only
 * hands this class to the runtime.
 */
public class PhysicalsizecategoryBootstrap
{
}
