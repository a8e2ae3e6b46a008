/*
 * Groups the int resource IDs that the feature classes use to inflate layouts and find views, such
 * as the rate-us layout and its title, body and button IDs. Every entry except the Xml one is a
 * fixed literal, and the Xml entry takes its value from the app's generated R class.
 */
package com.norlevan;

public final class AppFeatureResources {

    public static final class Layouts {
        public static final int defaultLayout = 2131492950;
        public static final int rateUsLayout = 2131493014;
    }

    public static final class Ids {
        public static final int dialogTitleId = 2131296744;
        public static final int dialogBodyId = 2131296743;
        public static final int bodyId = 2131296725;
        public static final int titleId = 2131296734;
        public static final int negativeButtonId = 2131296371;
        public static final int positiveButtonId = 2131296372;
    }

    public static final class Styles {
        public static final int themeStyle = 2131951618;
    }

    public static final class Xml {
        public static final int remoteConfigDefaults = karnataka.board.textbooks.R.xml.remote_config_defaults;
    }

    public static final class Strings {
        public static final int appName = 2131820760;
    }
}
