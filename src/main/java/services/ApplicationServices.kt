package services

/**
 * The app's device and connection information, as the graph hands it out (InteractorModule
 * provides mpj.interactors.GetConnectionInfo for it).
 */
interface ApplicationServices
