#!/usr/bin/env bash
# The sources the build compiles: src/main/java less the paths listed in build-excludes.txt
# (one path under src/main/java a line; '#' lines give the reasons), as hard links in target/build-src.
set -euo pipefail
rm -rf target/build-src; mkdir -p target
cp -al src/main/java target/build-src 2>/dev/null || cp -a src/main/java target/build-src
{ grep -v '^\s*\(#\|$\)' build-excludes.txt || true; } | (cd target/build-src && xargs -r rm -f --)
echo "build-src: $(find target/build-src -name '*.kt' -o -name '*.java' | wc -l) source files"
