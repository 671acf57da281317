package facebook;

/**
 * Stand-in for the start-up class of the app's native Facebook module (a sign-in service, not
 * rebuilt): the app only hands this class to the runtime.
 */
public class FacebookBootstrap
{
}
