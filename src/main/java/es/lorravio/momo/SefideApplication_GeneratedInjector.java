package es.lorravio.momo;

/**
 * Injects the members of {@link SefideApplication}.
 */
public interface SefideApplication_GeneratedInjector {
  /**
   * Returns nothing, so any injection acts on the instance passed in.
   */
  void injectSefideApplication(SefideApplication sefideApplication);
}
