// Stand-in for the app's own backend (not the real server): runs it alone,
// `java -cp gson.jar:classes stubserver.Main [port]`, until the process is stopped.
package stubserver;

public final class Main {
    public static void main(String[] args) throws InterruptedException {
        StubServer server = args.length > 0
                ? StubServer.start(Integer.parseInt(args[0]))
                : StubServer.shared();
        System.out.println("Stand-in server at " + server.url()
                + " (prefixes: " + String.join(", ", Router.PREFIXES) + ")");
        Thread.currentThread().join();
    }
}
