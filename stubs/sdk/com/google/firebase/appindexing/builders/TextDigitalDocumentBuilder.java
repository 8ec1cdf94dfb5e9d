// Stand-in for com.google.firebase.appindexing.builders.TextDigitalDocumentBuilder (Firebase App
// Indexing, not served by a registry): a text document's properties.
package com.google.firebase.appindexing.builders;

import java.util.Date;

public final class TextDigitalDocumentBuilder extends IndexableBuilder<TextDigitalDocumentBuilder> {
    TextDigitalDocumentBuilder() {
        super("DigitalDocument");
    }

    public TextDigitalDocumentBuilder setText(String text) {
        return put("text", text);
    }

    public TextDigitalDocumentBuilder setDateCreated(Date date) {
        return put("dateCreated", Long.toString(date.getTime()));
    }
}
