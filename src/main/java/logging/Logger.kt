package logging

/** The same logging facade under its shorter name. */
typealias Logger = Logger2
