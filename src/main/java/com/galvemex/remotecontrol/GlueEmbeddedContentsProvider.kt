/*
 * Bridges the remote-control embedded-contents interface to the platform provider. Each call
 * converts its argument into the platform's Directory or File type, queries the provider, and
 * converts the answer back, so callers never see platform types. Name and relative path are copied
 * field by field in both directions, and nothing is cached.
 */
package com.galvemex.remotecontrol

import java.util.ArrayList

internal class GlueEmbeddedContentsProvider(private val provider: com.galvemex.platformabstraction.embeddedcontents.EmbeddedContentsProvider) : EmbeddedContentsProvider {
    private fun Directory.toDirectory() = com.galvemex.platformabstraction.embeddedcontents.Directory(this.name, this.relativePath)
    private fun com.galvemex.platformabstraction.embeddedcontents.Directory.toRCDirectory() = Directory(this.name, this.relativePath)

    private fun File.toFile() = com.galvemex.platformabstraction.embeddedcontents.File(this.name, this.relativePath)
    private fun com.galvemex.platformabstraction.embeddedcontents.File.toRCFile() = File(this.name, this.relativePath)

    /**
     * The when has no else branch, so it compiles only while these three codes cover every
     * platform ErrorCode; a new platform code needs a mapping here.
     */
    private fun com.galvemex.platformabstraction.embeddedcontents.ErrorCode.toRCErrorCode() = when (this) {
        com.galvemex.platformabstraction.embeddedcontents.ErrorCode.NONE -> ErrorCode.NONE
        com.galvemex.platformabstraction.embeddedcontents.ErrorCode.FILE_NOT_FOUND -> ErrorCode.FILE_NOT_FOUND
        com.galvemex.platformabstraction.embeddedcontents.ErrorCode.FILE_READ_FAILED -> ErrorCode.FILE_READ_FAILED
    }

    override fun getDirectory(relativePath: String): Directory = provider.getDirectory(relativePath).toRCDirectory()

    override fun getDirectoryContents(directory: Directory, recursive: Boolean): DirectoryListing {
        val r = provider.getDirectoryContents(directory.toDirectory(), recursive)
        // Builds fresh lists with files and directories converted in their original order; empty
        // platform lists give empty lists.
        return DirectoryListing(ArrayList(r.files.map { it.toRCFile() }), ArrayList(r.directories.map { it.toRCDirectory() }))
    }

    override fun getFile(relativePath: String): File = provider.getFile(relativePath).toRCFile()

    override fun getFileContents(file: File): FileResult {
        val f = provider.getFileContents(file.toFile())
        return FileResult(f.contents, f.error.toRCErrorCode())
    }
}
