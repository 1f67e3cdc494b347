#!/usr/bin/env bash
# Unzips every AAR that copy-dependencies put in target/aars: its classes.jar and libs/*.jar go
# into target/classes (the class path of the app module), its res/, R.txt and manifest stay in
# target/aar-res/<aar>/ for the app's resource step.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar-res
mkdir -p classes aar-res
for aar in aars/*.aar; do
  out=aar-res/$(basename "$aar" .aar)
  mkdir -p "$out"
  unzip -q -o "$aar" -d "$out"
  for jar in "$out"/classes.jar "$out"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d classes; fi
  done
done
