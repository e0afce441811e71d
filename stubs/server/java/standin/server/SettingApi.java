/* Stand-in back-end (see StandInServer): the endpoints of the setting screens. */
package standin.server;

class SettingApi {

    static void register(final StandInServer s) {
    }
}
