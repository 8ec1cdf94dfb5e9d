// Stand-in for PiracyChecker (not served by any registry): an app found that cracks licences.
package com.github.javiersantos.piracychecker.enums

class PirateApp(val name: String, val packageName: String)
