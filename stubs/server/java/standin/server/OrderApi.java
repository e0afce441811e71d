/* Stand-in back-end (see StandInServer): the endpoints of the order screens. */
package standin.server;

class OrderApi {

    static void register(final StandInServer s) {
    }
}
