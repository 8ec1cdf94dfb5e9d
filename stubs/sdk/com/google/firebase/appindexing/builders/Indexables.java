// Stand-in for com.google.firebase.appindexing.builders.Indexables (Firebase App Indexing, not
// served by a registry): builders of indexable content.
package com.google.firebase.appindexing.builders;

public final class Indexables {
    private Indexables() {
    }

    public static TextDigitalDocumentBuilder textDigitalDocumentBuilder() {
        return new TextDigitalDocumentBuilder();
    }
}
