package app.config;

/** Tipos de definição de beans. */
public enum BeanKind {
    /**
     * Declaration order fixes the ordinals: Singleton 0, Factory 1, Scoped 2.
     */
    Singleton,

    Factory,

    Scoped
}
